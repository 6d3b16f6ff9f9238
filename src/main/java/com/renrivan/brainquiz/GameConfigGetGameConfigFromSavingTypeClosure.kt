package com.renrivan.brainquiz

import com.google.gson.reflect.TypeToken

// For use with Gson - to deserialize JSON String to List of Int
class GameConfigGetGameConfigFromSavingTypeClosure : TypeToken<List<Int>>()
