package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Element of the forms/submit reply. The caller only looks at the HTTP status; no field is read.
 */
public class SubmitFormResponseObject implements Serializable {
}
