/*
 * Reports a selected mark as its text value and its index.
 */
package com.renratix.outings.interfaces;

public interface MarksSelectorListener {
    public void markSelected(String value, int index);
}
