package app.graph;

/** Keys of the DataProviders that a LayoutGraph can hold. */
public final class DataKeys
{
    public static final Object LOW_ORDER = "LOW_ORDER";
    public static final Object HIGH_ORDER = "HIGH_ORDER";
    /** Gives each node its VertexData kind. */
    public static final Object KIND = "KIND";

    private DataKeys()
    {
    }
}
