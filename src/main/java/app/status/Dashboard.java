/*
 * Exposes four parts of a declaration, namely ProtoMessage details, a Timeline, a Labeled node and
 * Results, on top of MemberDeclaration and ContainerSourceHolder.
 */
package app.status;

import model.ContainerSourceHolder;
import model.MemberDeclaration;
import proto.ProtoMessage;
import tables.Results;
import tables.Timeline;

public interface Dashboard extends MemberDeclaration, ContainerSourceHolder {
    ProtoMessage getDetails();

    Timeline getTimeline();

    Labeled getLabeled();

    Results getResults();
}
