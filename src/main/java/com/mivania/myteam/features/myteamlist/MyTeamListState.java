/*
 * Five final state classes share one marker interface, so a caller can branch on the runtime type.
 * Idle, Loading, Error and Empty carry no data and each expose a shared INSTANCE. Content is the
 * only one holding data: one text string, readable as a public field or through getText().
 */
package com.mivania.myteam.features.myteamlist;

public interface MyTeamListState {
    final class Idle implements MyTeamListState {
        public static final MyTeamListState.Idle INSTANCE = new MyTeamListState.Idle();
    }

    final class Content implements MyTeamListState {
        public final String text;

        public Content(String text) {
            this.text = text;
        }

        public final String getText() {
            return text;
        }
    }

    final class Loading implements MyTeamListState {
        public static final MyTeamListState.Loading INSTANCE = new MyTeamListState.Loading();
    }

    final class Error implements MyTeamListState {
        public static final MyTeamListState.Error INSTANCE = new MyTeamListState.Error();
    }

    final class Empty implements MyTeamListState {
        public static final MyTeamListState.Empty INSTANCE = new MyTeamListState.Empty();
    }
}
