package app.graph.embed;

/** The contacts of an edge's ends, and whether the depth-first search reversed it. */
public class EdgeData
{
    boolean reversed;
    private int sourceContact;
    private int targetContact;

    public boolean isReversed()
    {
        return this.reversed;
    }

    public int sourceContact()
    {
        return this.sourceContact;
    }

    public int targetContact()
    {
        return this.targetContact;
    }

    void setContact(final boolean atSource, final int contact)
    {
        if (atSource)
            this.sourceContact = contact;
        else
            this.targetContact = contact;
    }
}
