// Stand-in for the program's mechanism that hides a constant (EdgeInserter's unused key).
// It unpacks nothing: join makes an empty instance and advance hands back its argument.
package app.table;

public final class PackedValues
{
    public static PackedValues join(final long first, final long second, final PackedValues next)
    {
        return new PackedValues();
    }

    public long advance(final long step)
    {
        return step;
    }
}
