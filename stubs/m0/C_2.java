// Stand-in for androidx FragmentManager's MenuProvider (renamed m0.C_2, = fragments.FragmentMenuProvider); written from its callers here.
package m0;

public class C_2 {
    public fragment.FragmentManager a;
}
