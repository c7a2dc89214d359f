/*
 * Stores a directed graph over vertices 0 to vertexCount-1 as adjacency lists and orders the
 * vertices with Kahn's topological sort. Edges must be added before sorting, and a vertex index
 * out of range throws ArrayIndexOutOfBoundsException.
 */
package vchat.common.lanunchstarter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Vector;

public class Graph {

    private final int vertexCount;
    private final List<Integer>[] adjacencyList;

    public Graph(int vertexCount) {
        this.vertexCount = vertexCount;
        //noinspection unchecked
        adjacencyList = new ArrayList[this.vertexCount];
        for (int i = 0; i < this.vertexCount; i++) {
            adjacencyList[i] = new ArrayList<>();
        }
    }

    /**
     * An edge from source to destination puts source before destination in the sort; duplicate
     * edges are kept, and each one adds to the in-degree.
     */
    public void addEdge(int sourceVertex, int destinationVertex) {
        adjacencyList[sourceVertex].add(destinationVertex);
    }

    public Vector<Integer> topologicalSort() {
        Vector<Integer> result = new Vector<>();
        int[] inDegree = new int[vertexCount];

        for (int i = 0; i < vertexCount; i++) {
            //获取入度的数量
            List<Integer> tempList = adjacencyList[i];
            for (int node : tempList) {
                inDegree[node]++;
            }
        }
        //根据入度为0的顶点加入到result,并使其领接边删除
        Queue<Integer> queue = new LinkedList<>();
        for (int i = 0; i < vertexCount; i++) {
            if (inDegree[i] == 0) {
                queue.add(i);
            }
        }
        int count = 0;
        while (!queue.isEmpty()) {
            int u = queue.poll();
            result.add(u);
            List<Integer> tempList = adjacencyList[u];
            for (int node : tempList) {
                if (--inDegree[node] == 0) {
                    queue.add(node);
                }
            }
            count++;
        }

        // Vertices on a cycle never reach in-degree zero: with edges 0→1 and 1→0 the queue starts
        // empty, count stays 0, and the exception is thrown.
        if (count != vertexCount) {
            throw new IllegalStateException("Exists a cycle in the graph");
        }
        return result;
    }
}
