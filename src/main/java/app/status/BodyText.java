/*
 * Interface combining CallableMember with Dashboard, adding no members of its own.
 */
package app.status;

import model.CallableMember;

public interface BodyText extends CallableMember, Dashboard {}
