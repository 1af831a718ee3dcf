// Stand-in for Material Components' view drag helper: f says whether the view is still settling.
package m0;

public class e_2 {
    public boolean settling;

    public boolean f() {
        return settling;
    }
}
