package app.graph.embed;

/** The flags of a vertex; nothing in this part of the program sets any. */
public final class Flags
{
}
