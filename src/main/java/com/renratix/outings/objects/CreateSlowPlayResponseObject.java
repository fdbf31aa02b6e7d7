package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply of the slow-play report. The caller does not read it.
 */
public class CreateSlowPlayResponseObject implements Serializable {
}
