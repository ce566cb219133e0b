/*
 * Implemented by every class under model/. Json.stringify and ProfirestApi.encodeBody write a model
 * through toJson.
 */
package cz.elvafen.api.json;

import java.util.Map;

/** A typed model that can give back its JSON object form. */
public interface JsonModel {

    /** The model as a JSON object of plain maps, lists, strings, numbers, booleans and nulls. */
    Map<String, Object> toJson();
}
