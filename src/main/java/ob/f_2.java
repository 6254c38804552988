package ob;

/** Value type that androidx.room.ValueMapper kind 15 narrows to kc.z_2. */
public class f_2 {
}
