/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.belvalix.wolf.dtrelax.event;

public class AnyEventType {
}
