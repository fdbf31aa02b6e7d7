package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply of registrations/registration and outings/register_to_outing. A body means the
 * registration went through; no field is read.
 */
public class RegisterOutingResponseObject implements Serializable {
}
