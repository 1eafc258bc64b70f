package news.json;

import json.JsonSerializer;

/** The news SDK's name for the JSON reader and writer. */
public class JsonParser extends JsonSerializer {
}
