/*
 * Source node that exposes a string label through getLabel.
 */
package app.status;

import model.SourceNode;

public interface Labeled extends SourceNode {
    String getLabel();
}
