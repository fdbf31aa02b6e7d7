package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply of tee_sheets/reserve_spot. A body means the tee time was booked; no field is read.
 */
public class ReservedTeeTimeObject implements Serializable {
}
