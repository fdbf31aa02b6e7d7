package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply of GoClubAPI.getTeeBoxList, which no screen calls; it has no fields.
 */
public class TeeBoxResponseObject implements Serializable {
}
