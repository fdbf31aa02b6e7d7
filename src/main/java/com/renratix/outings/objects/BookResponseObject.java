package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply of pro_lessons/book_lesson. The caller only checks that a body arrived, so no field is
 * read.
 */
public class BookResponseObject implements Serializable {
}
