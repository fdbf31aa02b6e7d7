package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply of notfications/update_device_token_for_pair. It is only logged; no field is read.
 */
public class PairingRegisterResponseObject implements Serializable {
}
