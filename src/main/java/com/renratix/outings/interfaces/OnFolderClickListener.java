/*
 * Reports a tapped gallery folder as its GalleryObject.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.GalleryObject;

public interface OnFolderClickListener {
    public void onFolderClick(GalleryObject galleryObject);
}
