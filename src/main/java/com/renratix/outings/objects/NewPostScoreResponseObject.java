package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply of ghin_services/post_score. The caller only looks at the HTTP status, so it has no fields.
 */
public class NewPostScoreResponseObject implements Serializable {
}
