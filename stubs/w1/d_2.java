// Stand-in for Material Components' clear-text end icon: there is no icon here, so t, which
// KindTask kind 10 calls to show it, has nothing to draw.
package w1;

public class d_2 {
    public void t(boolean show) {
    }
}
