package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply of GoClubAPI.postScores, which no screen calls; it has no fields.
 */
public class PostScoreResponseObject implements Serializable {
}
