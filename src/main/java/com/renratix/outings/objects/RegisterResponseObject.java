package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply of notfications/update_device_token. A body means the device is registered; no field is
 * read.
 */
public class RegisterResponseObject implements Serializable {
}
