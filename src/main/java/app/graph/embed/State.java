package app.graph.embed;

/** The depth-first search state of a vertex. */
public final class State
{
    public static final State NEW = new State(), ACTIVE = new State(), DONE = new State();

    private State()
    {
    }
}
