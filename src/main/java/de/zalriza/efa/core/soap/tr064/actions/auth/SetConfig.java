/*
 * Models the SetConfig body with one NewAction string, which only toString exposes.
 */
package de.zalriza.efa.core.soap.tr064.actions.auth;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Strict by default, so reading fails on any child element other than NewAction.
 */
@Root(name = "SetConfig")
public class SetConfig {

    @Element(name = "NewAction")
    private String action;


    @Override
    public final String toString() {
        return "SetConfig{" +
                "action='" + action + '\'' +
                '}';
    }
}
