// Stand-in for the standard library's list under its merged name.
package kotlin.collections;

public class D_2 extends java.util.ArrayList<Object> {
    public D_2(java.util.Collection<?> items) {
        super(items);
    }
}
