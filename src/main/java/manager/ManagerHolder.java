package manager;

/** The application's two managers, created once per process by SecurityServiceApplication. */
public final class ManagerHolder {
    public static PrimaryManager primaryManager;
    public static SecondaryManager secondaryManager;
}
