package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply of events/reserve_for_event. The caller does not read it.
 */
public class EventSignUpResponseObject implements Serializable {
}
