package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Body of the slow-play report. The map screen sends it empty.
 */
public class CreateSlowPlayRequestObject implements Serializable {
}
