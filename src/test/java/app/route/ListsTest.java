/*
 * Checks that viewOf and intView show an array's first items live, and that listOf's list rejects
 * add.
 */
package app.route;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class ListsTest {

    @Test
    public void viewsShowTheFirstItemsAndLaterWrites() {
        Object[] items = {"a", "b", "c"};
        List view = Lists.viewOf(items, 2);
        assertEquals("[a, b]", view.toString());
        // A write to the array after the view was made shows through it.
        items[0] = "z";
        assertEquals("[z, b]", view.toString());
        assertEquals("[4, 5]", Lists.intView(new int[]{4, 5, 6}, 2).toString());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void listOfIsFixed() {
        List list = Lists.listOf("x", "y");
        assertEquals("[x, y]", list.toString());
        list.add("z");
    }
}
