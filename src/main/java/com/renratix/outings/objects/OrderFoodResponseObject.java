package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply of food_deliveries/order. A body means the order was taken; no field is read.
 */
public class OrderFoodResponseObject implements Serializable {
}
