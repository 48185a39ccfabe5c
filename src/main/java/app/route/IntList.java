/*
 * Marker list type; IntArrayList implements it with boxed Integer values.
 */
package app.route;

import java.util.List;

public interface IntList extends List {
}
