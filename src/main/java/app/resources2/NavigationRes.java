/*
 * Two reassignable static int IDs holding consecutive values 0x7f100000 and 0x7f100001.
 */
package app.resources2;

public abstract class NavigationRes {
    public static int authenticated_nav_graph = 0x7f100000;

    public static int un_authenticated_nav_graph = 0x7f100001;
}
