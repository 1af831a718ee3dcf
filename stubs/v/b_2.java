// Stand-in for outside code: the activity-recreate helper's static state read by d_2 kind 4.
package v;

public final class b_2 {
    public static int b;
}
