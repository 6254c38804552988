package d;

/** Thrown when a value matches none of the branches that handle it. */
public class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException() {
    }
}
