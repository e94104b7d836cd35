/*
 * Named map type for the screens that navigateTo looks up by name.
 */
package co.callarix.movistarlite.Presentation.screens;

import java.util.HashMap;

public class ScreenRegistry extends HashMap<String, BaseScreen> {
}
