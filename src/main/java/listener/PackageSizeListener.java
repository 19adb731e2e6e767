package listener;

/** Told the size of packages (the deep-clean screen keeps two, for preset and rarely used apps). */
public interface PackageSizeListener {
}
