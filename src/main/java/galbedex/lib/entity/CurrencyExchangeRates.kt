package galbedex.lib.entity

class CurrencyExchangeRates {
    var conversionRates: Map<String, Double>? = null
}
