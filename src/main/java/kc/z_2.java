package kc;

/** The ob.f_2 form that androidx.room.ValueMapper kind 15 picks out. */
public class z_2 extends ob.f_2 {
}
