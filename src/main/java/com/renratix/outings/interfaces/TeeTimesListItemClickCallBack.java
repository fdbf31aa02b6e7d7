/*
 * A marker interface with no methods; implementing it adds no behaviour.
 */
package com.renratix.outings.interfaces;

public interface TeeTimesListItemClickCallBack {
}
