package app.graph.embed;

import app.base.Edge;
import app.base.Node;
import app.base.NodeList;

import java.util.HashMap;
import java.util.Map;

/** The original edge of each bridge node; keySet() lists the bridges in the order put. */
class BridgeMap
{
    private final Map edges = new HashMap();
    private final NodeList bridges = new NodeList();

    void put(final Node bridge, final Edge edge)
    {
        this.edges.put(bridge, edge);
        this.bridges.add(bridge);
    }

    Edge get(final Node bridge)
    {
        return (Edge)this.edges.get(bridge);
    }

    NodeList keySet()
    {
        return this.bridges;
    }
}
