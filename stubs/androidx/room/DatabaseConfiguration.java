// Stand-in for Room's DatabaseConfiguration (Room runtime is not on the class path). Type only.
package androidx.room;

public class DatabaseConfiguration {
}
