package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply of score_sheets/submit_score_card. It is only logged; no field is read.
 */
public class SubmitScoreCardResponseObject implements Serializable {
}
