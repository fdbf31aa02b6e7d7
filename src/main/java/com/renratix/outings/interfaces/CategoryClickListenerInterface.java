/*
 * Reports a selected category by its boxed Long collection id, which may be null.
 */
package com.renratix.outings.interfaces;

public interface CategoryClickListenerInterface {
    public void categorySelected(Long collectionId);
}
