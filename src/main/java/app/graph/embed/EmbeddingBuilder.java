/*
 * Embeds a graph in three stages: it first splits each edge listed at its source node with a fresh
 * bridge node, then lets subclasses order the nodes, and finally moves the results back onto the
 * original edges. embedAll fixes the order of the steps. collectTree adds the bridges and
 * registers their parts with the EdgeRouter, and createComparators builds the high and low
 * comparators over the enlarged graph. orderNodes then passes every KIND_0 node to processNode,
 * and orientEdges copies contacts and ports back before deleting the bridges. The BridgeMap, which
 * maps each bridge to its edge, links the first step to the last.
 */
package app.graph.embed;

import app.base.Edge;
import app.base.ListCell;
import app.base.Node;
import app.base.NodeCursor;
import app.graph.DataKeys;
import app.graph.LayoutGraph;

import java.util.Comparator;

/**
 * Abstract embedding builder base class. Edges are split at bridge
 * nodes, the nodes are ordered by subclasses and the edges are
 * restored afterwards.
 */

//__________________________________________________________________EmbeddingBuilder__

public abstract class EmbeddingBuilder implements EmbeddingStrategy
{
    /** Handed to the order comparators. */
    private int width = 4;

    /** Handed to the order comparators. */
    private byte mode = 0;
    ///////////////////////////////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////////////////////////////
    protected EmbeddingBuilder() {
    }
    ///////////////////////////////////////////////////////////////////////////
    // Public API - Accessors
    ///////////////////////////////////////////////////////////////////////////
    public int getWidth()
    {
        return this.width;
    }

    /**
     * There is no range check here; the value is copied into each ModeComparator when
     * createComparators runs, so a change only affects later embedAll calls.
     */
    public void setWidth(final int width)
    {
        this.width = width;
    }

    public void setMode(final byte mode)
    {
        this.mode = mode;
    }

    public byte getMode()
    {
        return this.mode;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public API - Specials
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Embed method to be implemented by subclasses.
     *
     */
    public abstract void embed(final LayoutGraph g,
        final GroupList vertexData, final EmbeddingInfo dfsData,
        final EdgeRouter resultMapper);

    /**
     * Default method for providing the following actions sequentially:
     * <ul>
     * <li>collect the bridge nodes
     * <li>create node comparators
     * <li>order nodes
     * <li>restore and orient edges
     * </ul>
     */
    public void embedAll(final LayoutGraph g,
        final GroupList vertexData, final EmbeddingInfo dfsData,
        final EdgeRouter resultMapper)
    {
        // collectTree must come first: g.nodeCount() in createComparators then counts its bridge
        // nodes when sizing the arrays, and those bridges get their -1 positions there.
        final BridgeMap tree = collectTree(g, vertexData,  dfsData, resultMapper);
        final Comparator[] comp = createComparators(tree, g, vertexData, dfsData);
        // comp[0] is the high comparator and comp[1] the low one, so high order becomes leftOrder
        // and low order becomes rightOrder.
        orderNodes(comp[0], comp[1], g, vertexData, dfsData, resultMapper);
        // Runs last, since it removes the bridge nodes created in the first step.
        orientEdges(tree, g, dfsData, resultMapper);
    }
    ///////////////////////////////////////////////////////////////////////////
    // Orchestrators
    ///////////////////////////////////////////////////////////////////////////
    protected void orderNodes(final Comparator leftOrder,
        final Comparator rightOrder, final LayoutGraph g,
        final GroupList vertexData, final EmbeddingInfo dfsData,
        final EdgeRouter resultMapper)
    {
        // Groups are visited in list order and the nodes of a group in cell order; only nodes
        // whose kind is KIND_0 reach processNode, and all others are skipped.
        Node    node = null;
        ListCell cell = null;

        for (int i = 0; i < vertexData.size(); ++i)
            for (cell = vertexData.get(i).getNodes().firstCell();
                 cell != null; cell = cell.next())
                if (dfsData.nodeData(node = (Node)cell.getInfo()).kind() == VertexData.KIND_0)
                    processNode(node, leftOrder, rightOrder,
                        g, dfsData, resultMapper);
    }

    /**
     * Orders a node. Implemented by subclasses.
     */
    protected abstract void processNode(final Node node,
        final Comparator leftOrder, final Comparator rightOrder,
        final LayoutGraph g, final EmbeddingInfo dfsData,
        final EdgeRouter resultMapper);

    protected BridgeMap collectTree(final LayoutGraph g,
        final GroupList vertexData, final EmbeddingInfo dfsData,
        final EdgeRouter resultMapper)
    {
        // Maps each bridge node to the original edge it splits; orientEdges later walks its keys.
        final BridgeMap tree = new BridgeMap();
        for (int i = 0; i < vertexData.size(); ++i)
            for (ListCell cell = vertexData.get(i).getNodes().firstCell();
                 cell != null; cell = cell.next())
            {
                final Node node = (Node)cell.getInfo();
                final VertexData nodeInfo = dfsData.nodeData(node);

                // Iterate through the edges of the node
                if (nodeInfo.degree() > 0)
                    for (ListCell outEdges = nodeInfo.edges();
                         outEdges != null; outEdges = outEdges.next())
                    {
                        final Edge edge = (Edge)outEdges.getInfo();
                        // Only the source side handles an edge, so an edge listed at both of its
                        // endpoints gets a single bridge; an edge whose source is in no vertexData
                        // group gets none.
                        if (edge.source().equals(node))   // an outgoing edge
                        {
                            // Create a bridge node for this edge
                            final Node bridge = g.createNode();
                            tree.put(bridge, edge);

                            // Reversed edges pass the bridge as the first node of both parts and
                            // regular edges pass it as the second; orientEdges later branches on
                            // whether the bridge has outgoing edges.
                            if (dfsData.edgeData(edge).isReversed())
                            {
                                // Reversed edge: both parts start at the bridge
                                resultMapper.addReversedPart(bridge, node, edge, false, true);
                                resultMapper.addPart(bridge, edge.target(), edge, false, true);
                            }
                            else
                            {
                                // Regular edge: both parts end at the bridge
                                resultMapper.addPart(node, bridge, edge, true, false);
                                resultMapper.addReversedPart(edge.target(), bridge, edge, true, false);
                            }
                        }
                    }
            }
        return tree;
    }

    /** Transfers the contact positions and ports from the edges at each
     * bridge node to its original edge, then removes the bridge nodes.
     */
    protected void orientEdges(final BridgeMap tree, final LayoutGraph g,
        final EmbeddingInfo dfsData, final EdgeRouter resultMapper)
    {
        // The first and last edges at each bridge are taken as its two parts; the one touching
        // pedge's source supplies the source contact and port, and the other supplies the target
        // ones.
        NodeCursor treeNodes = tree.keySet().nodes();
        for (; treeNodes.ok(); treeNodes.next())
        {
            final Node node = treeNodes.node();
            final Edge pedge = tree.get(node);
            g.hide(pedge);   // hidden while its ports are set

            // compute the contact positions
            final EdgeData pedgeInfo = dfsData.edgeData(pedge);
            // For outgoing parts the target contact and target port are copied; the incoming
            // branch below uses the source contact and source port instead.
            if (node.outDegree() > 0)
            {
                final Edge oedge1 = node.firstOutEdge();
                final Edge oedge2 = node.lastOutEdge();

                final EdgeData oedge1Info = dfsData.edgeData(oedge1);
                final EdgeData oedge2Info = dfsData.edgeData(oedge2);

                // Example: for pedge u->v with oedge1 ending at u, oedge1 feeds pedge's source
                // side and oedge2 its target side; if oedge1 does not end at u, the code after
                // this block swaps the two.
                if (oedge1.target() == pedge.source())
                {
                    // oedge1 leads to the source of pedge
                    if (oedge1Info.targetContact() !=pedgeInfo.sourceContact())
                        resultMapper.setContact  (pedge, true, oedge1Info.targetContact());
                    if (oedge2Info.targetContact() !=pedgeInfo.targetContact()) resultMapper.setContact (pedge, false, oedge2Info.targetContact());
                    g.setSourcePort (pedge, g.getTargetPort(oedge1));
                    g.setTargetPort (pedge, g.getTargetPort(oedge2));
                    // Each branch unhides pedge once both ports are set and then continues, so
                    // every original edge is visible again before any bridge is removed.
                    g.unhide(pedge);
                    continue;
                }
                // same with the edges switched
                if (oedge2Info.targetContact() !=pedgeInfo.sourceContact()) resultMapper.setContact  (pedge, true, oedge2Info.targetContact());
                if (oedge1Info.targetContact() !=pedgeInfo.targetContact())
                    resultMapper.setContact (pedge, false, oedge1Info.targetContact());
                g.setSourcePort (pedge, g.getTargetPort(oedge2));
                g.setTargetPort (pedge, g.getTargetPort(oedge1));
                g.unhide(pedge);
                continue;
            }
            // same for incoming edges
            final Edge oedge1 = node.firstInEdge();
            final Edge oedge2 = node.lastInEdge();

            final EdgeData oedge1Info = dfsData.edgeData(oedge1);
            final EdgeData oedge2Info = dfsData.edgeData(oedge2);

            // Mirrors the outgoing case: if oedge1 starts at pedge's source it gives that end its
            // contact and port, otherwise oedge2 does; setContact is skipped wherever the contact
            // already matches.
            if (oedge1.source() == pedge.source())
            {
                // oedge1 starts at the source of pedge
                if (oedge1Info.sourceContact() != pedgeInfo.sourceContact()) resultMapper.setContact  (pedge, true,oedge1Info.sourceContact());
                if (oedge2Info.sourceContact() != pedgeInfo.targetContact())
                    resultMapper.setContact (pedge, false, oedge2Info.sourceContact());
                g.setSourcePort (pedge, g.getSourcePort(oedge1));
                g.setTargetPort (pedge, g.getSourcePort(oedge2));
                g.unhide(pedge);
                continue;
            }
            if (oedge2Info.sourceContact() != pedgeInfo.sourceContact()) resultMapper.setContact  (pedge, true, oedge2Info.sourceContact());
            if (oedge1Info.sourceContact() != pedgeInfo.targetContact())
                resultMapper.setContact (pedge, false, oedge1Info.sourceContact());
            g.setSourcePort (pedge, g.getSourcePort(oedge2));
            g.setTargetPort (pedge, g.getSourcePort(oedge1));
            // The pass below deletes all bridges, and it starts only after every original edge has
            // read its contacts and ports from its parts.
            g.unhide(pedge);
        }

        // remove the bridge nodes
        for (treeNodes = tree.keySet().nodes(); treeNodes.ok();
             g.removeNode(treeNodes.node()), treeNodes.next());
    }

    /**
     * Creates the high and low order comparators.
     */
    private Comparator[] createComparators(final BridgeMap tree,
        final LayoutGraph g, final GroupList vertexData,
        final EmbeddingInfo dfsData)
    {
        // nodePos is indexed by node index and sized after collectTree, so the bridge nodes have
        // slots too.
        final int[] nodePos = new int[g.nodeCount()];
        final int[] edgePos = new int[g.nodeCount()];

        final byte[] outArcs = new byte[g.edgeCount()];
        final int[] outArcLeft = new int[g.edgeCount()];
        final byte[] inArcs = new byte[g.edgeCount()];
        final int[] inArcRight = new int[g.edgeCount()];

        final OrderBuilder orderInfo = OrderBuilder.create(g, vertexData, dfsData, nodePos,
                edgePos, outArcs, outArcLeft, inArcs,
                inArcRight, (byte) 1, (byte) 0);

        // Bridge nodes get no position
        NodeCursor treeNodes = tree.keySet().nodes();
        for (; treeNodes.ok(); treeNodes.next())
        {
            // Written after OrderBuilder.create, so -1 is the value left for every bridge whatever
            // create stored there.
            nodePos[treeNodes.node().index()] = -1;
        }
        final Comparator lowComp = orderInfo.comparator(true);
        // Only a LowComparator is wrapped: a ModeComparator over the LOW_ORDER data provider is
        // placed in front of its current comparator, using this builder's mode and width, and any
        // other comparator type is returned unchanged.
        if (lowComp instanceof LowComparator)
        {
            final LowComparator ordLowComp = (LowComparator)lowComp;
            ordLowComp.setComparator(new ModeComparator(
                g.getDataProvider(DataKeys.LOW_ORDER),
                ordLowComp.getComparator(), this.mode, this.width));
        }
        final Comparator highComp = orderInfo.comparator(false);
        // The high side is wrapped the same way, with the HIGH_ORDER data provider.
        if (highComp instanceof HighComparator)
        {
            final HighComparator ordHighComp = (HighComparator)highComp;
            ordHighComp.setComparator(new ModeComparator(
                g.getDataProvider(DataKeys.HIGH_ORDER),
                ordHighComp.getComparator(), this.mode, this.width));
        }
        // The high comparator comes first, and embedAll relies on this order.
        return new Comparator[]{highComp, lowComp};
    }
}
