package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply of galleries/upload_gallery_photo. The caller only checks that a body arrived, so no
 * field is read.
 */
public class GalleryUploadResponseObject implements Serializable {
}
