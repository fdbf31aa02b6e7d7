package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Body of GoClubAPI.postScores, which no screen calls; it has no fields.
 */
public class PostScoreRequestObject implements Serializable {
}
