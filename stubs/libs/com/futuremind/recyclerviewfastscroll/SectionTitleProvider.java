// Stand-in for futuremind recyclerviewfastscroll (not served here): names the section of a list position.
package com.futuremind.recyclerviewfastscroll;

/**
 * Stand-in for futuremind recyclerviewfastscroll (not served): an adapter that names the section
 * of a position, shown in the FastScroller's bubble while dragging.
 */
public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
