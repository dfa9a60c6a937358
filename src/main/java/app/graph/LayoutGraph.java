/*
 * Adds layout data to Graph's node and edge structure, in separate hash maps: node centers and
 * sizes, edge source and target ports, and DataProviders under arbitrary keys. Each getter returns
 * null for anything never set. Example relies on this to print a port only for a->c, and
 * EmbeddingInfo relies on it to fall back to KIND_0 when no KIND provider was added.
 */
package app.graph;

import app.base.DataProvider;
import app.base.Edge;
import app.base.Graph;
import app.base.Node;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;

/** A graph with its layout: node centers and sizes, edge ports, and data providers. */
public class LayoutGraph extends Graph implements LayoutModel
{
    /**
     * Node and Edge do not override equals or hashCode, so these maps match keys by identity.
     */
    private final Map centers = new HashMap();
    private final Map sizes = new HashMap();
    private final Map sourcePorts = new HashMap();
    private final Map targetPorts = new HashMap();
    /**
     * Keys are matched by equals; the DataKeys constants are Strings, so an equal String also
     * finds the provider.
     */
    private final Map dataProviders = new HashMap();

    public Point2D getCenter(final Node node)
    {
        return (Point2D)this.centers.get(node);
    }

    public void setCenter(final Node node, final Point2D center)
    {
        this.centers.put(node, center);
    }

    public Dimension2D getSize(final Node node)
    {
        return (Dimension2D)this.sizes.get(node);
    }

    public void setSize(final Node node, final Dimension2D size)
    {
        this.sizes.put(node, size);
    }

    public Point2D getSourcePort(final Edge edge)
    {
        return (Point2D)this.sourcePorts.get(edge);
    }

    public void setSourcePort(final Edge edge, final Point2D port)
    {
        // put replaces any earlier port, and storing null reads back the same as never setting
        // one.
        this.sourcePorts.put(edge, port);
    }

    public Point2D getTargetPort(final Edge edge)
    {
        return (Point2D)this.targetPorts.get(edge);
    }

    public void setTargetPort(final Edge edge, final Point2D port)
    {
        this.targetPorts.put(edge, port);
    }

    public DataProvider getDataProvider(final Object key)
    {
        return (DataProvider)this.dataProviders.get(key);
    }

    public void addDataProvider(final Object key, final DataProvider provider)
    {
        this.dataProviders.put(key, provider);
    }
}
